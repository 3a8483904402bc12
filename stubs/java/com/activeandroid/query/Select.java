// Stand-in for ActiveAndroid's Select (the library is not served by the registry).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
