/*
 * Holds one process-wide instance, created on first request. Its four lists are shared by every
 * caller that reaches it through getsInstance.
 */
package com.belredex.allysian.ui.tags;

import com.belredex.allysian.data.database.homedata.Tags;

import java.util.List;

/**
 * In-memory caches of the tag lists (all, identity, local, behavior). A null list means "not
 * loaded": TagsDataRepository then asks the server and stores the answer here.
 */
public class TagsStorage {
    private static TagsStorage sInstance;

    private List<Tags> tempList;
    private List<Tags> tempIdentityList;
    private List<Tags> tempLocalList;
    private List<Tags> tempBehaviorList;

    private TagsStorage() {
    }

    /**
     * Synchronized so that two threads asking at once cannot create two instances; the getters and
     * setters below have no locking.
     */
    public static synchronized TagsStorage getsInstance() {
        if (sInstance == null) {
            sInstance = new TagsStorage();
        }
        return sInstance;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change the cache; the
     * same holds for the other getters.
     */
    public List<Tags> getTempList() {
        return tempList;
    }

    /**
     * Passing null marks this list as not loaded again.
     */
    public void setTempList(List<Tags> tempList) {
        this.tempList = tempList;
    }

    public List<Tags> getTempIdentityList() {
        return tempIdentityList;
    }

    public void setTempIdentityList(List<Tags> tempIdentityList) {
        this.tempIdentityList = tempIdentityList;
    }

    public List<Tags> getTempLocalList() {
        return tempLocalList;
    }

    public void setTempLocalList(List<Tags> tempLocalList) {
        this.tempLocalList = tempLocalList;
    }

    public List<Tags> getTempBehaviorList() {
        return tempBehaviorList;
    }

    public void setTempBehaviorList(List<Tags> tempBehaviorList) {
        this.tempBehaviorList = tempBehaviorList;
    }
}
