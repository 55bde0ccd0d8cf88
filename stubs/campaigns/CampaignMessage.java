// Stand-in for Firebase In-App Messaging's campaign message.
package campaigns;

public class CampaignMessage {

    public final Content content = new Content();

    public Content getContent() {
        return content;
    }

    public static class Content {

        public String messageType;

        public String getMessageType() {
            return messageType;
        }
    }
}
