// Stand-in for ActiveAndroid's Model (the library is not served by the registry): a row of the
// table named by the subclass's @Table, with one field per @Column and an "Id" primary key.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.util.List;

public abstract class Model {

    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    final void setId(long id) {
        mId = id;
    }

    /** Inserts the row, or updates it when it was saved or read before; returns its id. */
    public final Long save() {
        TableInfo info = TableInfo.get(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = info.toValues(this);
        if (mId == null) {
            mId = db.insertOrThrow(info.name, null, values);
        } else {
            db.update(info.name, values, TableInfo.ID + "=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    /** Deletes the row; rows of other tables that point at it with onDelete CASCADE go with it. */
    public final void delete() {
        if (mId == null) return;
        TableInfo info = TableInfo.get(getClass());
        ActiveAndroid.getDatabase().delete(info.name, TableInfo.ID + "=?", new String[]{String.valueOf(mId)});
        mId = null;
    }

    /** The rows of type whose column foreignKey points at this row. */
    protected <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        if (mId == null) return new java.util.ArrayList<>();
        return new Select().from(type).where(foreignKey + "=?", getId()).execute();
    }
}
