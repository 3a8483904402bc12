/*
 * Manages several pages of fragments in one container, each page with its own back stack. The
 * constructor takes the container id, the manager and one root fragment per page from a
 * FragmentAction, and puts the page at shouldShowPosition on screen. pushFragment and popFragment
 * change only the current page's stack; showFragment switches pages by attaching the target
 * stack's top and detaching the current one. Transactions commit with commitAllowingStateLoss, so
 * they may be lost if state is restored.
 */
package com.belredex.allysian.ui.home.contests.voting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belredex.allysian.ui.base.NewBaseFragment;

import java.util.ArrayList;
import java.util.Stack;

public class FragmentHelper {
    /**
     * Read once in the constructor: the container view id, the manager for all transactions, and
     * the root fragment of each page in page order.
     */
    public interface FragmentAction{
        int getLayoutId();
        FragmentManager setFragmentManager();
        NewBaseFragment[] initFragment();
    }

    private int layoutId;
    private FragmentManager fragmentManager;
    private NewBaseFragment[] buildFragments;

    private int pageSize;
    private int pageIndex;
    private int childPage = -1;
    private int shouldShowPosition;

    /**
     * One stack per page, in initFragment order; each top is that page's visible fragment, and no
     * stack ever empties, because popping always leaves at least one entry.
     */
    private ArrayList<Stack<NewBaseFragment>> pageList;



    public FragmentHelper(FragmentAction action){
        this(action, 0);
    }

    public FragmentHelper(FragmentAction action, int shouldShowPosition){
        this.layoutId = action.getLayoutId();
        this.fragmentManager = action.setFragmentManager();
        this.buildFragments = action.initFragment();
        this.shouldShowPosition = shouldShowPosition;
        initFragments(buildFragments);
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Fragment[] getBuildFragments(){
        return buildFragments;
    }

    private void initFragments(NewBaseFragment[] fragments) {
        pageList = new ArrayList<>(fragments.length);
        pageSize= fragments.length;
        for (NewBaseFragment frag : fragments) {
            Stack<NewBaseFragment> stack = new Stack<>();
            stack.push(frag);
            pageList.add(stack);
        }
        pageIndex = shouldShowPosition;
        NewBaseFragment fragment = pageList.get(pageIndex).peek();
        if (!fragment.isAdded() && !fragment.isDetached()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(layoutId, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }else {
            showFragment(pageIndex);
        }
    }

    public NewBaseFragment peek(){
        return pageList.get(pageIndex).peek();
    }

    /**
     * Acts on the current page only; the old top is detached, not removed, so it keeps its
     * instance and popFragment can attach it again.
     */
    public void pushFragment(NewBaseFragment fragment) {

        NewBaseFragment oldFragment = pageList.get(pageIndex).peek();
        pageList.get(pageIndex).push(fragment);
        fragment.isCurrentScreen = true;
        oldFragment.isCurrentScreen = true;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(layoutId, fragment);
        fragmentTransaction.detach(oldFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public boolean popFragment() {
        return popFragment(1);
    }

    public boolean popFragmentToRoot(){
        // Pops everything above the root, e.g. 3 from a stack of 4; a stack of 1 gives 0, so
        // nothing is popped and false is returned.
        return popFragment(pageList.get(pageIndex).size()-1);
    }

    private boolean popFragment(int popSize) {
        if(popSize<=0) return false;
        // Refuses unless more than popSize fragments remain, so the root survives: size 2 allows
        // popping 1, size 1 allows none.
        if (pageList.get(pageIndex).size() <= popSize) return false;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        while (popSize>=1){
            NewBaseFragment fragment = pageList.get(pageIndex).pop();
            fragment.isCurrentScreen = true;
            fragmentTransaction.remove(fragment);
            popSize--;
        }

        NewBaseFragment newFragment = pageList.get(pageIndex).peek();
        newFragment.isCurrentScreen = true;
        fragmentTransaction.attach(newFragment);

        fragmentTransaction.commitAllowingStateLoss();
        return true;
    }

    /**
     * Switches to the top fragment of the given page, detaching the current one.
     *
     * @param position index of the page to show
     */
    public void showFragment(int position) {
        if(position == pageIndex) return;
        NewBaseFragment showFragment = pageList.get(position).peek();
        NewBaseFragment hideFragment = pageList.get(pageIndex).peek();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Comparing the old and new index sets the direction flags: going from page 2 to page 0
        // gives isInLeft true and isOutLeft false, and going from 0 to 2 gives the reverse.
        if(pageIndex > position){
            showFragment.isInLeft = true;
            hideFragment.isOutLeft = false;
        }else {
            showFragment.isInLeft = false;
            hideFragment.isOutLeft = true;
        }
        showFragment.isCurrentScreen = false;
        hideFragment.isCurrentScreen = false;

        // A fragment the manager already holds is attached; one never added, such as a page root
        // not shown at construction, is added to the container.
        if (showFragment.isDetached() || showFragment.isAdded()) {
            fragmentTransaction.attach(showFragment);
        } else {
            fragmentTransaction.add(layoutId, showFragment);
        }
        fragmentTransaction.detach(hideFragment);
        fragmentTransaction.commitAllowingStateLoss();
        pageIndex = position;
    }

    public int getCurrentPageSize() {
        return pageList.get(pageIndex).size();
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Changes the current page without a transaction, so later calls act on that page's stack even
     * if its fragment is not on screen.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    /**
     * Drops the fragment array and manager references; the page stacks stay as they are.
     */
    public void remove() {
        if (buildFragments != null && buildFragments.length > 0) {
            for (NewBaseFragment frag : buildFragments) {
            }
        }
        buildFragments = null;
        fragmentManager = null;
    }
}
