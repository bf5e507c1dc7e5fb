/*
 * Holds one rating as strings: the overall grade, four sub-grades, the comment and its time, and
 * the reply with its own time. Unlike the goods and user beans, it is not Serializable.
 */
package com.it.car.bean;

/** 评价：总分、四项分、评语与时间、商家解释（CommentInfoBean、GrageInfoBean 共用） */
public class BaseGradeBean {

    private String grade;
    /**
     * The four sub-grades sit beside the overall grade, and nothing here derives one from the
     * others.
     */
    private String gradeA;
    private String gradeB;
    private String gradeC;
    private String gradeD;
    private String gradeText;
    private String atTime;
    /**
     * The reply and its time are kept apart from the rating's own atTime.
     */
    private String explainText;
    private String explainTime;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeA() {
        return gradeA;
    }

    public void setGradeA(String gradeA) {
        this.gradeA = gradeA;
    }

    public String getGradeB() {
        return gradeB;
    }

    public void setGradeB(String gradeB) {
        this.gradeB = gradeB;
    }

    public String getGradeC() {
        return gradeC;
    }

    public void setGradeC(String gradeC) {
        this.gradeC = gradeC;
    }

    public String getGradeD() {
        return gradeD;
    }

    public void setGradeD(String gradeD) {
        this.gradeD = gradeD;
    }

    public String getGradeText() {
        return gradeText;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public String getExplainText() {
        return explainText;
    }

    public void setExplainText(String explainText) {
        this.explainText = explainText;
    }

    public String getExplainTime() {
        return explainTime;
    }

    public void setExplainTime(String explainTime) {
        this.explainTime = explainTime;
    }
}
