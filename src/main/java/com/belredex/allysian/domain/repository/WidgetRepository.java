package com.belredex.allysian.domain.repository;

/**
 * The home screen's widget source.
 */
public interface WidgetRepository {
}
