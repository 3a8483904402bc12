/*
 * Implements WidgetRepository over the server API passed to its constructor, keeping only that
 * reference and defining no methods of its own.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.WidgetRepository;

public class WidgetDataRepository implements WidgetRepository {

    private final ServerAPI serverAPI;

    public WidgetDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }
}
