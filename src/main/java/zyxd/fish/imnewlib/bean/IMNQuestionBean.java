/*
 * A read-only shape for a question message whose only top-level field is its body. The body
 * carries the question, the chosen answer, the option list, two icons, a tip for the receiving
 * user and two int type codes; absent values read null or 0.
 */
package zyxd.fish.imnewlib.bean;

import java.util.List;

/**
 * Question message: the question, its answer options and the answer chosen.
 */
public class IMNQuestionBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String question;
        private String answer;
        private List<String> answerOption;
        private String questionIcon;
        private String tipIcon;
        private String receiveUserTip;
        private int funnyType;
        private int questionType;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it also changes the
         * bean.
         */
        public List<String> getAnswerOption() {
            return answerOption;
        }

        public String getQuestionIcon() {
            return questionIcon;
        }

        public String getTipIcon() {
            return tipIcon;
        }

        public String getReceiveUserTip() {
            return receiveUserTip;
        }

        public int getFunnyType() {
            return funnyType;
        }

        public int getQuestionType() {
            return questionType;
        }
    }
}
