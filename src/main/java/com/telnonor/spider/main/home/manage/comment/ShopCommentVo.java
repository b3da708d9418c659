/*
 * Response entity for one page of a shop's comments. It carries the summary figures, the score
 * breakdown and tag counts for the header, and the comments for the list. CommentManageActivity
 * reads only the first element of the response list, using commentVOList for rows, scoreCount for
 * the score chart and commentLabelCount for the tag menu.
 */
package com.telnonor.spider.main.home.manage.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnonor.spider.main.home.bean.CommentContent;
import com.telnonor.spider.main.home.bean.DictDataVo;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺评论实体
 */

public class ShopCommentVo implements MultiItemEntity, Serializable {

    /**
     * commentSum : 总评论数
     * blueprintCount : 好评数
     * lowScoreCount : 差评数
     * score : 店铺评分
     * scoreCount : 评分分数及对应评论数
     * commentVOList : 评论内容
     *
     */

    private int commentSum;
    private int blueprintCount;
    private int lowScoreCount;
    /**
     * Kept as text. The activity appends it to an empty string and hands the result to the rating
     * display.
     */
    private String score;
    /**
     * Each entry becomes one selectable tag, and its id is sent back as dictId to filter the list.
     */
    private List<DictDataVo> commentLabelCount;//评论标签统计
    private List<CommentContent> commentVOList;
    /**
     * Each entry yields one header row showing its score, ratio bar and comment count.
     */
    private List<ScoreCountVo> scoreCount;

    public int getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }

    public int getBlueprintCount() {
        return blueprintCount;
    }

    public void setBlueprintCount(int blueprintCount) {
        this.blueprintCount = blueprintCount;
    }

    public int getLowScoreCount() {
        return lowScoreCount;
    }

    public void setLowScoreCount(int lowScoreCount) {
        this.lowScoreCount = lowScoreCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<DictDataVo> getCommentLabelCount() {
        return commentLabelCount;
    }

    public void setCommentLabelCount(List<DictDataVo> commentLabelCount) {
        this.commentLabelCount = commentLabelCount;
    }

    public List<CommentContent> getCommentVOList() {
        return commentVOList;
    }

    public void setCommentVOList(List<CommentContent> commentVOList) {
        this.commentVOList = commentVOList;
    }

    public List<ScoreCountVo> getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(List<ScoreCountVo> scoreCount) {
        this.scoreCount = scoreCount;
    }

    @Override
    public int getItemType() {
        // Always returns 0, whatever the content.
        return 0;
    }
}
