package app.databinding;

import l.a.b.a;

import app.autoMessage.confirmation.ConfirmationCallback;
import app.hilt.fragment.HiltInjector;
import app.automessage.list.AutoMessageListInjector;
import app.autoMessage.confirmation.AutoMessageSavedListener;
import app.booking.cancel.dialog.CancelDialogInjector;
import app.changeprice.dialog.ChangePriceDialogInjector;
import app.customer.page.FragmentInjectorTarget;
import app.soldadex.coroutines.SettingSoldaDexInjector;
import app.editimage.ui.EditImageFragmentInjector;
import app.gallery.multiselect.GalleryFragmentInjector;
import app.editimage.ui.PagerFragmentInjector;
import app.invite.InviteFragmentInjector;
import app.hilt.fragment.InviteFriendFragmentListener;
import app.hilt.fragment.InviteUrlFragmentListener;
import app.post.edit.EditPostFragmentInjector;
import app.ui.booking.ActionListener;
import app.ui.booking.SoldaDexListener;
import app.ui.booking.ResultListener;
import app.ui.ixtetia.username.UsernameFragmentInjector;
import app.ui.salon.addproperties.AddPropertiesDialogInjector;
import upload.file.UploadFileInjector;

/**
 * Abstract and memberless: it only joins these listeners and injectors into one type, so a
 * concrete subclass must implement each of their methods. Adding an interface here adds its
 * abstract methods to every such subclass.
 */
public abstract class CompositeScreenBase implements l.a.a.c.b.b, a, ResultListener, ActionListener, SoldaDexListener, FragmentInjectorTarget, EditPostFragmentInjector, ChangePriceDialogInjector, UploadFileInjector, EditImageFragmentInjector, PagerFragmentInjector, GalleryFragmentInjector, UsernameFragmentInjector, AutoMessageListInjector, AutoMessageSavedListener, CancelDialogInjector, AddPropertiesDialogInjector, ConfirmationCallback, HiltInjector, InviteFriendFragmentListener, InviteUrlFragmentListener, InviteFragmentInjector, SettingSoldaDexInjector {
}
