/*
 * Zero-argument function that, each time it is invoked, reads the repository's database and
 * returns what its message DAO's pagedAll gives.
 */
package app.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConversationDbProvider extends Lambda implements Function0 {
   public final ConversationRepository repository;

   @Override
   public Object invoke() {
      return repository.database.getMessageDao().pagedAll();
   }

   public ConversationDbProvider(ConversationRepository repository) {
      super(0);
      this.repository = repository;
   }
}
