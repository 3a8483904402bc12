/*
 * Server configuration under value: the chat server URL and whether authors are shown.
 */
package com.belredex.allysian.data.api.models;

public class ConfigurationsResponse {

    public Value value;

    public static class Value {
        public String CHAT_SERVER_URL;

        public boolean IS_SHOW_AUTHORS;

        /**
         * Bean-style getter for IS_SHOW_AUTHORS.
         */
        public boolean isShowAuthors() {
            return IS_SHOW_AUTHORS;
        }
    }
}
