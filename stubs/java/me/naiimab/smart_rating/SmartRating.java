// Small replacement for the SmartRating library, which no registry here serves: a dialog with a
// title, a row of stars and a "Later" button; a high rating shows thanks, a low one a feedback form.
package me.naiimab.smart_rating;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class SmartRating extends Dialog {

    private SmartRating(Builder b) {
        super(b.context);
        Context c = b.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(c);
        title.setText(b.title);
        title.setTextColor(c.getColor(b.titleTextColor));
        RatingBar stars = new RatingBar(c);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setProgressTintList(ColorStateList.valueOf(c.getColor(b.ratingBarColor)));
        Button later = new Button(c);
        later.setText(b.positiveButtonText);
        later.setTextColor(c.getColor(b.positiveButtonTextColor));
        later.setBackgroundColor(c.getColor(b.positiveButtonBackgroundColor));
        later.setOnClickListener(v -> dismiss());

        LinearLayout form = new LinearLayout(c);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setVisibility(View.GONE);
        TextView formTitle = new TextView(c);
        formTitle.setText(b.formTitle);
        EditText feedback = new EditText(c);
        feedback.setHint(b.formHint);
        Button submit = new Button(c);
        submit.setText(b.formSubmitText);
        submit.setOnClickListener(v -> {
            b.formListener.onFormSubmitted(feedback.getText().toString());
            dismiss();
        });
        Button cancel = new Button(c);
        cancel.setText(b.formCancelText);
        cancel.setTextColor(c.getColor(b.negativeButtonTextColor));
        cancel.setOnClickListener(v -> dismiss());
        form.addView(formTitle);
        form.addView(feedback);
        form.addView(submit);
        form.addView(cancel);

        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            boolean thanksBeShown = rating >= b.numOfStars;
            b.ratingListener.onRatingChanged(rating, thanksBeShown);
            if (thanksBeShown) {
                title.setText("Thank you!");
            } else {
                form.setVisibility(View.VISIBLE);
            }
            stars.setVisibility(View.GONE);
            later.setVisibility(View.GONE);
        });
        root.addView(title);
        root.addView(stars);
        root.addView(later);
        root.addView(form);
        setContentView(root);
    }

    public interface RatingChangedListener {
        void onRatingChanged(float rating, boolean thanksBeShown);
    }

    public interface FormSubmittedListener {
        void onFormSubmitted(String feedback);
    }

    public static class Builder {
        private final Context context;
        private float numOfStars;
        private String title, positiveButtonText, formTitle, formHint, formSubmitText, formCancelText;
        private int titleTextColor, positiveButtonBackgroundColor, positiveButtonTextColor, negativeButtonTextColor, ratingBarColor;
        private RatingChangedListener ratingListener;
        private FormSubmittedListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder numOfStars(float numOfStars) {
            this.numOfStars = numOfStars;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder positiveButtonText(String text) {
            positiveButtonText = text;
            return this;
        }

        public Builder positiveButtonBackgroundColor(int color) {
            positiveButtonBackgroundColor = color;
            return this;
        }

        public Builder positiveButtonTextColor(int color) {
            positiveButtonTextColor = color;
            return this;
        }

        public Builder negativeButtonTextColor(int color) {
            negativeButtonTextColor = color;
            return this;
        }

        public Builder formTitle(String text) {
            formTitle = text;
            return this;
        }

        public Builder formHint(String text) {
            formHint = text;
            return this;
        }

        public Builder formSubmitText(String text) {
            formSubmitText = text;
            return this;
        }

        public Builder formCancelText(String text) {
            formCancelText = text;
            return this;
        }

        public Builder ratingBarColor(int color) {
            ratingBarColor = color;
            return this;
        }

        public Builder onRatingChanged(RatingChangedListener listener) {
            ratingListener = listener;
            return this;
        }

        public Builder onFormSubmitted(FormSubmittedListener listener) {
            formListener = listener;
            return this;
        }

        public SmartRating build() {
            return new SmartRating(this);
        }
    }
}
