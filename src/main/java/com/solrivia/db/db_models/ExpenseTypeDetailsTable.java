/*
 * Each cached expense type becomes its own row under a generated id, so the server's TypeID is a
 * plain column and can repeat if the same type is saved twice.
 */
package com.solrivia.db.db_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity holding one expense type per row, cached from the dashboard for the expense claim
 * screen.
 */
@Entity(tableName = "expenseTypeDetailstable")
public class ExpenseTypeDetailsTable {
    /**
     * A new object has id 0, which Room treats as unset and replaces with the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "TypeID")
    public int TypeID;
    @ColumnInfo(name = "Type")
    public String Type;
    @ColumnInfo(name = "CompanyID")
    public String CompanyID;
    @ColumnInfo(name = "DateCreated")
    public String DateCreated;
    @ColumnInfo(name = "CreatedBy")
    public int CreatedBy;

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
