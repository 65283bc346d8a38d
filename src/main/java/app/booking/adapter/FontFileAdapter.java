package app.booking.adapter;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.editimage.ui.EditImagePagerFragment;
import app.util2.FontProvider;

/**
 * One EditImagePagerFragment per font file. The page count is the size of files.
 */
public final class FontFileAdapter extends FragmentStateAdapter {
    public final ArrayList<File> files;
    public final FontProvider fontProvider;

    public FontFileAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<File> arrayList, FontProvider fontProvider) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(arrayList, "files");
        Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");
        this.files = arrayList;
        this.fontProvider = fontProvider;
        // Pages that the fragment manager restored after a configuration change or a process
        // restart are not built by createFragment, so they get the provider here.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof EditImagePagerFragment) {
                ((EditImagePagerFragment) fragment).setEditorFilter(fontProvider);
            }
        }
    }

    @Override
    public Fragment createFragment(int i) {
        // Item ids default to positions, so changing a file in place without notifying the adapter
        // leaves the old page showing.
        File file = this.files.get(i);
        Intrinsics.checkNotNullExpressionValue(file, "files[position]");
        File file2 = file;
        FontProvider fontProvider = this.fontProvider;
        Intrinsics.checkNotNullParameter(file2, "file");
        Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");
        EditImagePagerFragment editImagePagerFragment = new EditImagePagerFragment();
        // File and position go into the arguments bundle, so they survive when the FragmentManager
        // recreates the fragment.
        editImagePagerFragment.setArguments(BundleKt.bundleOf(new Pair("extra_file", file2), new Pair("extra_position_item", Integer.valueOf(i))));
        // editorFilter is a plain field, not an argument. A fragment restored from saved state is
        // not built here; the constructor gives it the provider.
        editImagePagerFragment.setEditorFilter(fontProvider);
        return editImagePagerFragment;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
