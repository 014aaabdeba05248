/*
 * Inflates generated data binding classes against the app's layouts and checks that their view
 * fields and nested include bindings are filled in. The last test shows that bind checks a root
 * view's layout tag and rejects a view inflated from a different layout.
 */
package com.valderia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import com.valderia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens' data binding classes over their layouts, as DataBinderMapperImpl hands them out. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * The inflater comes from the application context; none of these tests needs an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void screenBindingHoldsItsViewsAndTheIncludedTitle() {
        ActivityQuestionMoreBinding binding = ActivityQuestionMoreBinding.inflate(inflater);
        assertNotNull(binding.rcyQuestions);
        assertNotNull(binding.includeTitle);
        binding.includeTitle.tvPublicTitle.setText("More");
        // Flushing pending bindings must not overwrite text that was set directly on the view.
        binding.executePendingBindings();
        assertEquals("More", binding.includeTitle.tvPublicTitle.getText().toString());
        // The RecyclerView is a direct child of the binding's root.
        assertSame(binding.getRoot(), binding.rcyQuestions.getParent());
    }

    @Test
    public void includeInsideABoundViewIsBoundToo() {
        FragmentExamBinding binding = FragmentExamBinding.inflate(inflater);
        assertNotNull(binding.contentLayout);
        assertNotNull(binding.moocExam);
        // The included layout's root sits inside contentLayout, and its own fields, such as
        // videoScore4, are bound too.
        assertSame(binding.contentLayout, binding.moocExam.getRoot().getParent());
        assertNotNull(binding.moocExam.videoScore4);
        assertNotNull(binding.explistviewExams);
    }

    @Test
    public void viewOfAnotherLayoutIsRefused() {
        // The title bar is inflated with no parent. Its root carries the tag
        // layout/layout_public_title_0, and bind compares that tag with the layout the binding was
        // generated for.
        View title = inflater.inflate(R.layout.layout_public_title, null);
        try {
            ActivityQuestionMoreBinding.bind(title);
            fail("a title bar view was bound as a question list screen");
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for activity_question_more is invalid. Received: layout/layout_public_title_0",
                    expected.getMessage());
        }
    }
}
