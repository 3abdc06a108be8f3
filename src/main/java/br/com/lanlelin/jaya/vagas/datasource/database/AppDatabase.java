package br.com.lanlelin.jaya.vagas.datasource.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Banco local do app ("vagas-db"): as buscas recentes e os cargos.
 */
@Database(entities = {RecentSearchData.class, RoleData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract RecentSearchDataDao recentSearchDataDao();

    public abstract RoleDataDao roleDataDao();
}
