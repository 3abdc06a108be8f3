package br.com.lanlelin.jaya.vagas.datasource.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Um termo buscado. O termo é único: buscá-lo de novo o grava com um id maior, o que o torna o
 * mais recente.
 */
@Entity(tableName = "recent_search_data", indices = {@Index(value = "term", unique = true)})
public class RecentSearchData {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String term;

    public RecentSearchData(@NonNull String term) {
        this.term = term;
    }
}
