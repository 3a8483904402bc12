/*
 * Carries no fields or methods, so only its type carries meaning.
 */
package com.belredex.allysian.ui.home;

public class FinishChannelEvent {
}
