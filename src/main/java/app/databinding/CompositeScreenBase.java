/*
 * Merges the Hilt fragment component and its default view-model factories entry point with the
 * app's fragment and dialog injectors and listener interfaces. The result is a single abstract
 * supertype. It adds no members, so a concrete component that extends it must satisfy every method
 * the interfaces inherit.
 */
package app.databinding;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.autoMessage.confirmation.ConfirmationCallback;
import app.hilt.fragment.HiltInjector;
import app.autoMessage.confirmation.AutoMessageFragmentInjector;
import app.autoMessage.confirmation.InputAutoMessageFragmentInjector;
import app.customer.page.FragmentInjectorTarget;
import app.soldadex.coroutines.SettingSoldaDexInjector;
import app.editimage.ui.EditImageFragmentInjector;
import app.editimage.ui.PagerFragmentInjector;
import app.hilt.fragment.InviteFriendFragmentListener;
import app.hilt.fragment.InviteUrlFragmentListener;
import app.ui.booking.ActionListener;
import app.ui.booking.FragmentInjectableComponent;
import app.ui.booking.SoldaDexListener;
import app.ui.booking.ResultListener;
import upload.file.UploadFileInjector;

/**
 * Several interfaces share the simple names FragmentInjector or DialogInjector. They are written
 * with package-qualified names so that one implements list can hold them side by side.
 */
public abstract class CompositeScreenBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, ResultListener, ActionListener, SoldaDexListener, FragmentInjectorTarget, app.changeprice.dialog.FragmentInjector, UploadFileInjector, EditImageFragmentInjector, PagerFragmentInjector, app.gallery.multiselect.FragmentInjector, app.ui.ixtetia.username.FragmentInjector, AutoMessageFragmentInjector, app.booking.cancel.dialog.DialogInjector, app.ui.salon.addproperties.DialogInjector, ConfirmationCallback, HiltInjector, InviteFriendFragmentListener, InviteUrlFragmentListener, SettingSoldaDexInjector,
        FragmentInjectableComponent, app.ui.contact.FragmentInjector, p.a.b.a.m0.z.ixtetia.FragmentInjector, InputAutoMessageFragmentInjector, app.ixtetia.name.insert.FragmentInjector {
}
