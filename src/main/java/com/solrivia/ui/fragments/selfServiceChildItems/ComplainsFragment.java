/*
 * Shows the complaints screen by inflating its layout and returning it. The fragment has no
 * fields, listeners or network calls of its own.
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

public class ComplainsFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complains, container, false);
        return view;
    }
}
