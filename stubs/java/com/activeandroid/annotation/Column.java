// Stand-in for ActiveAndroid's @Column (the library is not served by the registry).
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    /** Applies to a column that holds another Model: what SQLite does to this row when that row is deleted. */
    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;

    enum ForeignKeyAction {
        NO_ACTION, CASCADE
    }
}
