package app.gallery.multiselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/**
 * Callback for when a file is loaded.
 * <p>
 * Invokes the provided callback with the loaded file.
 * </p>
 */
public final class FileLoadAction extends Lambda implements Function0 {
   public final Function1<File, Unit> callback;
   public final File file;

   public FileLoadAction(Function1<? super File, Unit> callback, File file) {
      super(0);
      // Unchecked cast; the callback is only ever invoked with a File.
      this.callback = (Function1<File, Unit>)callback;
      this.file = file;
   }

   @Override
   public Object invoke() {
      // The file is fixed at construction; invoke takes no arguments.
      callback.invoke(file);
      return Unit.INSTANCE;
   }
}
