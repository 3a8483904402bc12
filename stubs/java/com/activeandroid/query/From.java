// Stand-in for ActiveAndroid's From (the library is not served by the registry): the table, the
// WHERE clauses joined with AND (their arguments bound as parameters) and the ORDER BY of a query.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> table;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        if (where.length() > 0) where.append(" AND ");
        where.append('(').append(clause).append(')');
        for (Object value : values) {
            Object sql = TableInfo.toSql(value);
            args.add(sql == null ? null : sql.toString());
        }
        return this;
    }

    public From and(String clause, Object... values) {
        return where(clause, values);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        TableInfo info = TableInfo.get(table);
        String selection = where.length() > 0 ? where.toString() : null;
        String[] selectionArgs = args.toArray(new String[0]);
        if (delete) {
            // This stub returns an empty list after a delete, whereas ActiveAndroid's From.execute
            // returns null for a Delete query.
            ActiveAndroid.getDatabase().delete(info.getName(), selection, selectionArgs);
            return new ArrayList<>();
        }
        return query(info, selection, selectionArgs, null);
    }

    public <T extends Model> T executeSingle() {
        TableInfo info = TableInfo.get(table);
        List<T> list = query(info, where.length() > 0 ? where.toString() : null, args.toArray(new String[0]), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T extends Model> List<T> query(TableInfo info, String selection, String[] selectionArgs, String limit) {
        Cursor cursor = ActiveAndroid.getDatabase().query(info.getName(), null, selection, selectionArgs, null, null, orderBy, limit);
        return info.readAll(cursor);
    }
}
