package br.com.lanlelin.jaya.vagas.datasource.database;

import androidx.room.Dao;

/**
 * Acesso aos cargos guardados (role_data).
 */
@Dao
public interface RoleDataDao {
}
