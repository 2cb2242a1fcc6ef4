/*
 * Reconciles the stored invitations with a new list by id: unseen ids are inserted, changed
 * records are updated, and stored ones missing from the list are deleted.
 */
package app.chat

import dao.InvitationDao
import entity.InvitationRecord

class InvitationSyncer(val invitationDao: InvitationDao, chatService: ChatService) {

    fun syncInvitations(newInvitations: List<InvitationRecord>) {
        // Each match is removed from this id map, so afterwards it holds only the stored rows that
        // are absent from newInvitations.
        val invitations = invitationDao.getAllInvitations().associateBy { it.id } as MutableMap<Long, InvitationRecord>
        newInvitations.forEach {
            val invitation = invitations.get(it.id)
            if (invitation != null) {
                invitations.remove(invitation.id)
                // Records are compared with equals, so an unchanged record causes no write.
                if (invitation != it) {
                    invitationDao.update(it)
                }
            } else {
                invitationDao.insert(it)
            }
        }

        // An empty newInvitations leaves every stored row here, so all of them are deleted.
        if (invitations.isNotEmpty()) {
            invitations.values.forEach { invitation ->
                invitationDao.delete(invitation)
            }
        }
    }
}
