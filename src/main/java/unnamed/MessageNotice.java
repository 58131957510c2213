/*
 * What an enriched message notification shows: its title, the conversation type, the sender line
 * (for conversations that show it), the sub text, the content type and text, and the avatar.
 */
package unnamed;

import android.graphics.Bitmap;

public final class MessageNotice {
    public final String title;
    public final String conversationType;
    public final String senderName;
    public final String subText;
    public final String contentType;
    public final String text;
    public final Bitmap avatar;

    public MessageNotice(String title, String conversationType, String senderName, String subText,
            String contentType, String text, Bitmap avatar) {
        this.title = title;
        this.conversationType = conversationType;
        this.senderName = senderName;
        this.subText = subText;
        this.contentType = contentType;
        this.text = text;
        this.avatar = avatar;
    }
}
