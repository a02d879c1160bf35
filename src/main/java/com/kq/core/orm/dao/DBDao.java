/*
 * One subclass per entity maps it to a table by reflection. The constructor reads the entity class
 * from the subclass's type argument and collects its Column fields. It also opens the shared
 * database and creates the table if the table is missing. save writes every non-id column as text,
 * and query turns rows back into objects by field type. All DAOs share one static SQLiteOpenHelper
 * on a single database file.
 */
package com.kq.core.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kq.core.orm.annotation.Column;
import com.kq.core.orm.annotation.Id;
import com.kq.core.orm.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the entity T (a class annotated with {@link Table}) in one SQLite table whose columns are
 * its {@link Column} fields, named as the fields are; the {@link Id} field is the generated key.
 * Subclasses name T only through their generic superclass.
 */
public class DBDao<T> {
    private static final String DB_NAME = "kq_marathon.db";
    /**
     * This helper is shared by every DAO. Each table is created by its own DAO's constructor, so a
     * DAO must be built before it is used.
     */
    private static SQLiteOpenHelper helper;

    private final Class<T> entityClass;
    private final String table;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;

    @SuppressWarnings("unchecked")
    public DBDao(Context context) {
        // This works only for a subclass that names a concrete type, as in "extends
        // DBDao<HyYdjl>". An instance built directly as DBDao has Object as its superclass, which
        // is not a ParameterizedType, so the cast throws.
        entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // An entity without @Table makes getAnnotation return null, and this line then throws.
        table = entityClass.getAnnotation(Table.class).name();
        for (Field field : entityClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                columns.add(field);
                // An @Id field counts only if it also has @Column. Without one, idField stays
                // null, and save and delete then throw.
                if (field.isAnnotationPresent(Id.class)) {
                    idField = field;
                }
            }
        }
        synchronized (DBDao.class) {
            // The helper is rebuilt only when the database path differs. Otherwise the first DAO's
            // helper serves all later ones. The lock stops two constructors from racing to create
            // it.
            if (helper == null || !helper.getDatabaseName().equals(context.getDatabasePath(DB_NAME).getPath())) {
                // onCreate and onUpgrade are empty at version 1. Each constructor creates its own
                // table with IF NOT EXISTS, and an existing table is never altered when fields are
                // added.
                helper = new SQLiteOpenHelper(context.getApplicationContext(), context.getDatabasePath(DB_NAME).getPath(), null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
        }
        // For an entity with @Id Integer id, String name and double km, this builds "CREATE TABLE
        // IF NOT EXISTS t (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, km REAL)". Column
        // order follows getDeclaredFields.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Field field = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(field.getName()).append(' ')
                    .append(field == idField ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field.getType()));
        }
        execSQL(sql.append(')').toString());
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Every other type is declared INTEGER, booleans included. Since save writes them as the
        // text "true" or "false", read turns them back with parseBoolean.
        return "INTEGER";
    }

    /** Inserts the object when its id is null and writes the new id back onto it; otherwise updates that row. */
    public void save(T entity) {
        try {
            ContentValues values = new ContentValues();
            for (Field field : columns) {
                if (field != idField) {
                    Object value = field.get(entity);
                    // Every value is stored as its toString text. SQLite's column affinity turns
                    // numeric text back into numbers in INTEGER and REAL columns.
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
            SQLiteDatabase db = helper.getWritableDatabase();
            Object id = idField.get(entity);
            // Insert or update depends only on a null id. The id field therefore has to be a
            // reference type; a primitive int is never null, and an entity with one would always
            // be sent to update.
            if (id == null) {
                // insertOrThrow's long row id is cast to int and boxed to Integer, so the field
                // must be Integer. A failed insert throws instead of returning -1.
                idField.set(entity, (int) db.insertOrThrow(table, null, values));
            } else {
                // An id with no matching row updates nothing and raises no error.
                db.update(table, values, idField.getName() + " = ?", new String[]{id.toString()});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows matching the where clause (which may end with an order by and bind ? to args), never null. */
    public List<T> query(String where, String... args) {
        List<T> list = new ArrayList<>();
        // The where text is put straight into the SQL, and only args are bound. It must be a
        // condition; to fetch every row, pass one that always holds, such as "1 = 1".
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM " + table + " WHERE " + where, args)) {
            while (cursor.moveToNext()) {
                // The entity needs an accessible no-argument constructor. Otherwise this throws,
                // and the error is rethrown as IllegalStateException.
                T entity = entityClass.getDeclaredConstructor().newInstance();
                for (Field field : columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A column missing from the result, or holding NULL, leaves the field at its
                    // default.
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(cursor.getString(index));
        }
        // int, Integer and every type not listed above are read with getInt.
        return cursor.getInt(index);
    }

    public void delete(Integer id) {
        // A null id becomes the text "null" and matches no row.
        helper.getWritableDatabase().delete(table, idField.getName() + " = ?", new String[]{String.valueOf(id)});
    }

    public void execSQL(String sql) {
        helper.getWritableDatabase().execSQL(sql);
    }
}
