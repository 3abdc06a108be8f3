package br.com.lanlelin.jaya.vagas.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecentSearchDataDao {

    /**
     * O mais recente primeiro.
     */
    @Query("SELECT term FROM recent_search_data ORDER BY id DESC")
    List<String> getAllTerms();

    /**
     * Um termo já gravado é substituído (apagado e gravado de novo com um id novo).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentSearchData recentSearchData);

    @Query("DELETE FROM recent_search_data")
    void deleteAll();
}
