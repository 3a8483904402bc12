package com.belredex.allysian.presentation.auth;

/**
 * Posted on the EventBus when the server answers 401; the main screen then logs the user out.
 */
public class UserLogOutEvent {
}
