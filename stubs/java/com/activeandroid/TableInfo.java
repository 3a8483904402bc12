// Stand-in for ActiveAndroid's table metadata (the library is not served by the registry): reads a
// model's @Table/@Column annotations, creates its table and converts values between fields and rows.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    static final String ID = "Id";

    private static final Map<Class<?>, TableInfo> INFOS = new HashMap<>();

    final Class<? extends Model> type;
    final String name;
    final List<Field> fields = new ArrayList<>();
    private boolean created;

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        // A model class without @Table fails here with a NullPointerException, unlike
        // ActiveAndroid, whose TableInfo falls back to the class's simple name.
        this.name = type.getAnnotation(Table.class).name();
        for (Class<?> c = type; c != Model.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    static synchronized void clear() {
        INFOS.clear();
    }

    /** The model's metadata; its table exists once this returns. */
    public static TableInfo get(Class<? extends Model> type) {
        // Unlike ActiveAndroid, where TableInfo only holds metadata and tables are made with the
        // database, this stub creates each model's table on its first lookup, inside a
        // transaction.
        TableInfo info;
        synchronized (TableInfo.class) {
            info = INFOS.get(type);
            if (info == null) {
                info = new TableInfo(type);
                INFOS.put(type, info);
            }
            if (info.created) return info;
        }
        // The connection before the lock: a thread in a transaction (DataMapper on an IO thread)
        // holds the connection while it reads models, and so asks for this lock.
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        db.beginTransaction();
        try {
            synchronized (TableInfo.class) {
                if (!info.created) {
                    // Marked first: models that point at each other reach here again while creating.
                    info.created = true;
                    try {
                        info.create(db);
                    } catch (RuntimeException e) {
                        info.created = false;
                        throw e;
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return info;
    }

    public String getName() {
        return name;
    }

    static String columnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            Class<?> t = field.getType();
            sql.append(", ").append(columnName(field)).append(' ').append(sqlType(t));
            if (Model.class.isAssignableFrom(t)) {
                @SuppressWarnings("unchecked")
                TableInfo parent = get((Class<? extends Model>) t);
                sql.append(" REFERENCES ").append(parent.name).append('(').append(ID).append(')');
                if (field.getAnnotation(Column.class).onDelete() == Column.ForeignKeyAction.CASCADE)
                    sql.append(" ON DELETE CASCADE");
            }
        }
        sql.append(')');
        ActiveAndroid.log(sql.toString());
        db.execSQL(sql.toString());
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t.isEnum()) return "TEXT";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return "INTEGER";
    }

    /** A query argument or field value as SQLite stores it. */
    public static Object toSql(Object value) {
        if (value == null) return null;
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        if (value instanceof Model) return ((Model) value).getId();
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        return value;
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                String column = columnName(field);
                Object value = toSql(field.get(model));
                if (value == null) values.putNull(column);
                else if (value instanceof String) values.put(column, (String) value);
                else if (value instanceof Integer) values.put(column, (Integer) value);
                else if (value instanceof Long) values.put(column, (Long) value);
                else if (value instanceof Short) values.put(column, (Short) value);
                else if (value instanceof Byte) values.put(column, (Byte) value);
                else if (value instanceof Double) values.put(column, (Double) value);
                else if (value instanceof Float) values.put(column, (Float) value);
                else if (value instanceof byte[]) values.put(column, (byte[]) value);
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    // Rows being read on this thread, so models that point at each other are built once.
    private static final ThreadLocal<Map<String, Model>> LOADING = new ThreadLocal<>();

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> readAll(Cursor cursor) {
        boolean outer = LOADING.get() == null;
        if (outer) LOADING.set(new HashMap<>());
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) list.add((T) read(cursor));
        } finally {
            cursor.close();
            if (outer) LOADING.remove();
        }
        return list;
    }

    private Model read(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
        String key = name + '#' + id;
        Model known = LOADING.get().get(key);
        if (known != null) return known;
        try {
            java.lang.reflect.Constructor<? extends Model> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            Model model = ctor.newInstance();
            model.setId(id);
            LOADING.get().put(key, model);
            for (Field field : fields) {
                int index = cursor.getColumnIndex(columnName(field));
                if (index < 0) continue;
                field.set(model, fromSql(field.getType(), cursor, index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromSql(Class<?> t, Cursor cursor, int index) {
        boolean isNull = cursor.isNull(index);
        if (t == boolean.class) return !isNull && cursor.getLong(index) != 0;
        if (t == int.class) return isNull ? 0 : cursor.getInt(index);
        if (t == long.class) return isNull ? 0L : cursor.getLong(index);
        if (t == short.class) return isNull ? (short) 0 : cursor.getShort(index);
        if (t == double.class) return isNull ? 0d : cursor.getDouble(index);
        if (t == float.class) return isNull ? 0f : cursor.getFloat(index);
        if (isNull) return null;
        if (t == String.class) return cursor.getString(index);
        if (t == Boolean.class) return cursor.getLong(index) != 0;
        if (t == Integer.class) return cursor.getInt(index);
        if (t == Long.class) return cursor.getLong(index);
        if (t == Short.class) return cursor.getShort(index);
        if (t == Double.class) return cursor.getDouble(index);
        if (t == Float.class) return cursor.getFloat(index);
        if (t == byte[].class) return cursor.getBlob(index);
        if (t == Date.class) return new Date(cursor.getLong(index));
        if (t.isEnum()) return Enum.valueOf((Class<Enum>) t, cursor.getString(index));
        if (Model.class.isAssignableFrom(t)) {
            return new com.activeandroid.query.Select().from((Class<? extends Model>) t)
                    .where(ID + "=?", cursor.getLong(index)).executeSingle();
        }
        return null;
    }
}
