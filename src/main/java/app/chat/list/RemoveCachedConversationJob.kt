/*
 * Deletes the locally stored conversation with the given id through the repository DAO.
 */
package app.chat.list

class RemoveCachedConversationJob(
    private val viewModel: ConversationsViewModel,
    private val conversationId: String
) {

    suspend fun execute() {
        viewModel.repository.dao.deleteById(conversationId)
    }
}
