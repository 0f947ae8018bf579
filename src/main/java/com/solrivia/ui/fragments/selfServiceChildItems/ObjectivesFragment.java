/*
 * Inflates the fragment_objectives layout as the fragment's view, with no data loading, listeners
 * or state of its own.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.softnology.rwfplus.R;

public class ObjectivesFragment extends Fragment {




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_objectives, container, false);

        return rootView;
    }
}
