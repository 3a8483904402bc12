package com.belredex.allysian.data.api.models;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the tag and task request bodies.
 */
public abstract class BaseRequest {

    /** The public fields as name=value pairs joined by '&', for the log. */
    public String toFormRequest() {
        StringBuilder form = new StringBuilder();
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            if (form.length() > 0) form.append('&');
            try {
                form.append(field.getName()).append('=').append(field.get(this));
            } catch (IllegalAccessException e) {
                form.append(field.getName()).append('=');
            }
        }
        return form.toString();
    }
}
