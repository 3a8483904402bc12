/*
 * Builds a request body that wraps a list of address-book strings inside a contacts object,
 * serialized under the key "addressbook".
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncAddressBookRequest {
    private Contacts contacts;

    /**
     * The given list is stored directly, so later changes to it show up in the request.
     */
    public SyncAddressBookRequest(List<String> addressBook) {
        contacts = new Contacts(addressBook);
    }

    public class Contacts {
        @SerializedName("addressbook")
        public List<String> addressBook;

        public Contacts(List<String> addressbook) {
            this.addressBook = addressbook;
        }
    }
}
