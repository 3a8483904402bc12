/*
 * Keeps task-flow state in one lazily created, process-wide instance: task ids, categories,
 * clicked subtasks, per-task counts and a queue of root tasks. Callers share and mutate the live
 * collections the getters return, so a change made by one caller is seen by every other.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.entities.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ActionTasksUpdateRepository {

    public String photoVerify;
    private List<Category> categories;
    /**
     * Created by the first getInstance call and never cleared by this class.
     */
    private static ActionTasksUpdateRepository INSTANCE = null;
    private List<String> taskList;
    private HashMap<Integer,String> clickedSubtasks;
    private HashMap<String,Integer> rootTaskList;
    private LinkedList<Category.Task> rootTasksQueue;
    //When Summary appear, the tasks still need to complete.
    private int summaryCount = -1;
    private Map<Integer, Integer> mapTasksCount;

    private ActionTasksUpdateRepository() {

    }

    public static ActionTasksUpdateRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActionTasksUpdateRepository();
        }
        return INSTANCE;
    }

    public List<String> getTaskList() {
        // Each collection getter creates an empty collection on first use and afterwards returns
        // that same mutable instance, so callers add to it directly.
        if(taskList== null){
            taskList = new ArrayList<>();
        }
        return taskList;
    }

    public void setTaskList(List<String> taskList) {
        // Replaces the reference; passing null makes the next getTaskList start a fresh empty
        // list.
        this.taskList = taskList;
    }

    public Category.Task getRootSegment() {
        // Returns the most recently added root task without removing it; the queue exists only
        // after setRootSegment has been called.
        return rootTasksQueue.getLast();
    }

    public void setRootSegment(Category.Task rootSegment) {
        if(rootTasksQueue== null){
            rootTasksQueue = new LinkedList<>();
        }
        // Appends rather than replaces, so earlier root tasks stay queued behind the newest one.
        rootTasksQueue.add(rootSegment);
    }

    public HashMap<String, Integer> getRootTaskCount() {
        if(rootTaskList== null){
            rootTaskList = new HashMap<>();
        }
        return rootTaskList;
    }

    public HashMap<Integer, String> getClickedSubtasks() {
        if(clickedSubtasks== null){
            clickedSubtasks = new HashMap<>();
        }
        return clickedSubtasks;
    }

    public int getSummaryCount() {
        // -1 until setSummaryCount is first called.
        return summaryCount;
    }

    public void setSummaryCount(int summaryCount) {
        this.summaryCount = summaryCount;
    }

    public void setTaskCategories(List<Category> categories){
        this.categories = categories;
    }

    public List<Category> getCategories(){
        if(categories == null)
            categories = new ArrayList<>();
        return categories;
    }

    public Map<Integer, Integer> getMapTasksCount() {
        if(mapTasksCount == null)
            mapTasksCount = new HashMap<>();
        return mapTasksCount;
    }

}
