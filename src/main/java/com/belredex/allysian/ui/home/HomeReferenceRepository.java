/*
 * Lazily created singleton that holds one Activity reference. getHomeReference hands it back only
 * when it is a MainActivity, and returns null otherwise.
 */
package com.belredex.allysian.ui.home;

import android.app.Activity;

import com.belredex.allysian.ui.main.MainActivity;

public class HomeReferenceRepository {

    private static HomeReferenceRepository INSTANCE;
    private Activity homeReference;

    public static HomeReferenceRepository getInstance(){
        if(INSTANCE == null){
            INSTANCE = new HomeReferenceRepository();
        }

        return INSTANCE;
    }

    public MainActivity getHomeReference() {
        // Returns null both when nothing is set and when the stored activity is of another type.
        if(homeReference != null && homeReference instanceof MainActivity){
            return (MainActivity) homeReference;
        }
        return null;
    }

    public void setHomeReference(Activity homeReference) {
        this.homeReference = homeReference;
    }
}
