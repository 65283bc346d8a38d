/*
 * Inflates FragmentSearchIxtetiaBinding, passing the inflater, the optional parent and the attach
 * flag through unchanged.
 */
package app.ixtetia.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.FragmentSearchIxtetiaBinding

internal object SearchIxtetiaBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchIxtetiaBinding> by FragmentSearchIxtetiaBinding::inflate
