/*
 * Fragment base that inflates the subclass layout, binds its views with ButterKnife, picks a
 * transition animation from public direction flags, and calls work() once an enter animation has
 * ended and the view exists. A lock with isLoaded lets a background thread wait for onViewCreated,
 * while isDead stops work() after the view is destroyed. hide() and remove() are hooks run from
 * onDestroyView and onDestroy. It also keeps a step counter for pop and next navigation and
 * permission checks that call the camera or gallery hooks.
 */
package com.belredex.allysian.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belredex.allysian.R;
import com.belredex.allysian.utils.ImagePickerUtil;

import java.util.Stack;

public abstract class NewBaseFragment extends Fragment {

    protected String TAG = getClass().getName();
    protected abstract int getLayoutId();
    private Unbinder unbinder;

    /**
     * Read in onCreateAnimation: isCurrentScreen selects the plain enter and exit animations,
     * otherwise isInLeft and isOutLeft choose the slide side.
     */
    public boolean isInLeft, isOutLeft, isCurrentScreen;
    /**
     * Read by stillPop, which pops from it only while it is non-null.
     */
    private Stack<Fragment> childFragments;

    /**
     * Written under lock in onViewCreated and read under lock by the waiting thread; onDestroy
     * resets it so a recreated view is waited for again.
     */
    private boolean isLoaded = false;
    /**
     * Cleared on each view creation and set in onDestroyView; checked on the UI thread right
     * before work().
     */
    private boolean isDead = false;
    private Object lock = new Object();
    /**
     * stillNext allows moves while currentFlag is below nextFlag; both start at 0.
     */
    private int nextFlag;
    private int currentFlag;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    protected void work(){}
    protected void hide(){}
    protected void remove(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDead = false;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(NewBaseFragment.this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        synchronized (lock){
            // notifyAll wakes any thread from onAnimationEnd that is blocked in lock.wait().
            isLoaded = true;
            lock.notifyAll();
        }
        super.onViewCreated(view,savedInstanceState);
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim){
        Animation animation;
        if(isCurrentScreen){
            animation = AnimationUtils.loadAnimation(getContext(), enter ? R.anim.enter : R.anim.exit);
        }else{
            if(enter){
                animation =
                        AnimationUtils.loadAnimation(getContext(), isInLeft ? R.anim.slide_in_left : R.anim.slide_in_right);
            }else{
                animation =
                        AnimationUtils.loadAnimation(getContext(), isOutLeft ? R.anim.slide_out_left : R.anim.slide_out_right);
            }
        }
        // Only an enter animation gets the listener, so exit transitions never trigger work().
        if(enter){
            animation.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationStart(Animation animation){

                }

                @Override
                public void onAnimationEnd(Animation animation){
                    // Once the enter animation is done, wait for the view to be created, then run work() on the UI thread
                    new Handler(Looper.getMainLooper()).postDelayed(() -> new Thread(() -> {
                        // Runs on a new thread started 100 ms after the animation ends, so
                        // blocking until onViewCreated sets isLoaded never stalls the UI thread;
                        // the loop waits again after a spurious wakeup or an interrupt.
                        synchronized (lock){
                            while(!isLoaded){
                                try{
                                    lock.wait();
                                }catch(InterruptedException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                        // getActivity is null once the fragment is detached, and then work() is
                        // skipped.
                        FragmentActivity activity = getActivity();
                        if(activity == null) return;
                        activity.runOnUiThread(() -> {
                            // Checked on the UI thread so a view destroyed during the wait does
                            // not get work().
                            if(!isDead)
                                work();
                        });
                    }
                    ).start(), 100);
                }

                @Override
                public void onAnimationRepeat(Animation animation){

                }
            });
        }
        return animation;
    }


    @Override
    public void onResume(){
        super.onResume();
    }
    

    @Override
    public void onDestroyView() {
        // Marks the view as gone for the pending work() check before ButterKnife views are unbound
        // and hide() runs.
        isDead = true;
        super.onDestroyView();
        if (childFragments != null) childFragments = null;
        unbinder.unbind();
        hide();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        remove();
        // Reset after remove() so a later view waits for its own onViewCreated.
        isLoaded = false;
    }

    public void openFaceBook() {

    }

    public void openYelp() {
    }

    public void showPostInstagramApp() {
    }

    public void showShareApp() {

    }


    public void doPop(){
        this.currentFlag--;
    }
    /**
     * With more than one child it pops the child back stack and the stack; with exactly one it
     * removes that child in an animated transaction. Otherwise it answers from the counter: true
     * while currentFlag is 0 or more, else it resets currentFlag to 0 and returns false. Example:
     * one doPop from 0 gives -1, so this returns false and sets 0.
     */
    public boolean stillPop(){
        if(this.childFragments != null){
            if(this.childFragments.size() > 1){
                getChildFragmentManager().popBackStack();
                this.childFragments.pop();
                return true;
            }else if(this.childFragments.size() == 1){
                getFragmentTransaction().remove(childFragments.pop()).commit();
                return true;
            }
        }
        if(this.currentFlag >= 0){
            return true;
        }
        this.currentFlag = 0;
        return false;
    }
    public void doNext(){
        this.currentFlag++;
    }
    /**
     * Example: with nextFlag 3, currentFlag 2 returns true; after doNext makes it 3 this returns
     * false and sets currentFlag back to 2.
     */
    public boolean stillNext(){
        if(this.currentFlag < this.nextFlag){
            return true;
        }
        this.currentFlag = this.nextFlag - 1;
        return false;
    }
    private FragmentTransaction getFragmentTransaction(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Exit animation 0 means the removed child fragment leaves without an animation.
        transaction.setCustomAnimations(R.anim.enter, 0);
        return transaction;
    }

    protected void openGallery() {
    }
    protected void openCamera() {
    }
    protected void openLastPhoto() {
    }


    protected void checkCameraPermision() {
        // Below API 23 permissions are granted at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Camera and storage write must both be granted; otherwise both are requested
            // together, the result goes to the activity, and openCamera is not called here.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(getActivity(),

                        new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE },

                        ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE);
            }
        } else {
            openCamera();
        }
    }

    protected void checkGalleryPermision() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing read permission triggers a request instead of opening the gallery, and
            // openGallery is not called after it here.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                        ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
            } else {
                openGallery();
            }
        } else {
            openGallery();
        }
    }
}
