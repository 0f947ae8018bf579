package com.solrivia.ui.fragments.attendanceChildFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;

import java.lang.reflect.Field;

/**
 * The monthly attendance calendar. CaldroidFragment's onDetach sets the child FragmentManager to
 * null by reflection (a workaround for the old support library); the androidx Fragment reads it
 * right after onDetach returns, so leaving the calendar would crash. This keeps it.
 */
public class AttendanceCalendarFragment extends CaldroidFragment {

    @Override
    public void onDetach() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, childFragmentManager);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
