/*
 * Callback through which a screen showing one post hears of comment deletions and edits, and of
 * requests to hide one user's content.
 */
package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;

/**
 * Comment events for an open post (SocketManager.connect(PostDetailListener)).
 */
public interface PostDetailListener {
    void onDeleteCommentEvent(DeleteCommentEvent event);

    void onEditCommentEvent(EditCommentEvent event);

    void onHideUserContent(String userId);
}
