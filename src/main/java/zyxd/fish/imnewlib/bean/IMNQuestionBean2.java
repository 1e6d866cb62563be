/*
 * A read-only body for a brain-teaser message: a title, a question, three icon strings and the
 * sender's answer, all strings exposed through getters only. Nothing here checks the answer
 * against the question, and unset fields read null.
 */
package zyxd.fish.imnewlib.bean;

/**
 * Brain-teaser message: its title, question, icons and the sender's answer.
 */
public class IMNQuestionBean2 {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String icon;
        private String title;
        private String question;
        private String questionIcon;
        private String answerIcon;
        private String sendUserAnswer;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionIcon() {
            return questionIcon;
        }

        public String getAnswerIcon() {
            return answerIcon;
        }

        public String getSendUserAnswer() {
            return sendUserAnswer;
        }
    }
}
