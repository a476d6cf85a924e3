/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project's calls only.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The fragment operations SupportActivity and SupportFragment share, each on its own
 * FragmentManager. A fragment is added with its class name as tag, so it can be found again
 * after the manager restored it.
 */
class FragmentTransactions {

    private FragmentTransactions() {
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Adds all fragments to the container and hides every one but the one at showPosition.
     */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        Fragmentation.commit(fm, ft);
    }

    /**
     * Shows one fragment and hides the other; hide may be null or the same fragment.
     */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        // A null hide hides nothing here, whereas the library's showHideFragment then hides every
        // other fragment in the manager.
        if (hide != null && hide != show) {
            ft.hide((Fragment) hide);
        }
        Fragmentation.commit(fm, ft);
    }
}
