/*
 * An empty abstract base over the platform Fragment that adds no members.
 */
package com.meta.android.mpg.mix.fragment;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
