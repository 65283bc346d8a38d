/*
 * Zero-argument function that builds a new ConversationPagingSource on every invoke from the
 * captured repository, conversation id, count and cancellation source. Each source gets the same
 * four values, so the one cancellation source is passed to every instance created.
 */
package app.repository;

import bolts.CancellationTokenSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConversationFactory extends Lambda implements Function0 {
   public final ConversationRepository repository;
   public final String conversationId;
   public final int count;
   public final CancellationTokenSource cancelSource;

   @Override
   public Object invoke() {
      return new ConversationPagingSource(repository, conversationId, count, cancelSource);
   }

   public ConversationFactory(ConversationRepository repository, String conversationId, int count, CancellationTokenSource cancelSource) {
      super(0);
      this.repository = repository;
      this.conversationId = conversationId;
      this.count = count;
      this.cancelSource = cancelSource;
   }
}
