/*
 * Room maps each instance to a role_data row; the constructor sets only name, leaving id 0, which
 * Room treats as unset on insert.
 */
package br.com.lanlelin.jaya.vagas.datasource.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Um cargo guardado no aparelho.
 */
@Entity(tableName = "role_data")
public class RoleData {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String name;

    public RoleData(@NonNull String name) {
        this.name = name;
    }
}
