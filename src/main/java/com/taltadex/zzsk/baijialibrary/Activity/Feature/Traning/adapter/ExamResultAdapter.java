/*
 * RecyclerView adapter for exam result rows. onCreateViewHolder inflates item_bj_exam_result, and
 * ViewHolder caches its two TextViews. onBindViewHolder numbers the row, sets the question and
 * answer, and picks the answer color by comparing the item's color with ConstantUtil.isCorrect.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.util.ConstantUtil;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an exam result: each question (title) with the answer given (content), in green when the
 * item's color is ConstantUtil.isCorrect and in red otherwise. Empty until the result has loaded.
 */
public class ExamResultAdapter extends RecyclerView.Adapter<ExamResultAdapter.ViewHolder> {
    /**
     * Starts empty so the no-argument constructor gives a count of zero.
     */
    private List<TextAcces> items = new ArrayList<>();

    public ExamResultAdapter() {
    }

    public ExamResultAdapter(List<TextAcces> items) {
        // The caller's list is kept by reference, not copied, so the caller must notify this
        // adapter after changing it.
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_exam_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextAcces item = items.get(position);
        // Numbering starts at one: position 0 shows "1.".
        holder.questionText.setText((position + 1) + "." + item.getTitle());
        holder.answerText.setText(item.getContent());
        // Only an exact match with ConstantUtil.isCorrect gives green. Any other color value,
        // including none, gives red.
        holder.answerText.setTextColor(holder.itemView.getResources().getColor(
                ConstantUtil.isCorrect.equals(item.getColor()) ? R.color.training_right : R.color.training_wrong));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView questionText, answerText;

        ViewHolder(View itemView) {
            super(itemView);
            questionText = (TextView) itemView.findViewById(R.id.teExamQuestion);
            answerText = (TextView) itemView.findViewById(R.id.teExamAnswer);
        }
    }
}
