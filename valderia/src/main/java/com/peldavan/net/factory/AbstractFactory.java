/*
 * Abstract factory for request objects: each of its twelve abstract methods returns one request
 * interface. Code holding only an AbstractFactory reference can therefore build these request
 * kinds without naming a concrete class. ExternalFactory implements all twelve and adds further
 * creators that are reachable only through its own type.
 */
package com.peldavan.net.factory;

import com.peldavan.net.interf.CourseCommunityInterf;
import com.peldavan.net.interf.CourseDetailInterf;
import com.peldavan.net.interf.EverydayReadInterf;
import com.peldavan.net.interf.GetCourseUpdateInterf;
import com.peldavan.net.interf.GetSequenceProblemListInterf;
import com.peldavan.net.interf.GetVideoUrlInterf;
import com.peldavan.net.interf.HonorListInterf;
import com.peldavan.net.interf.RequestAdd5Removenterf;
import com.peldavan.net.interf.SearchResustInterf;
import com.peldavan.net.interf.StudyPlanInterf;
import com.peldavan.net.interf.TaskAdajustInterf;
import com.peldavan.net.interf.UserStudyInter;

public abstract class AbstractFactory {

    /**
     * Implementations decide whether a fresh or shared object is returned; ExternalFactory returns
     * a new instance on every call.
     */
    public abstract CourseCommunityInterf createCommunity();

    public abstract CourseDetailInterf createCourseDetail();

    public abstract SearchResustInterf createSearchResult();

    public abstract GetVideoUrlInterf createGetVideoUrl();

    public abstract HonorListInterf createHonor();

    public abstract UserStudyInter createUserStudy();

    public abstract GetSequenceProblemListInterf createSequenceProblem();

    public abstract EverydayReadInterf createReadRequest();

    public abstract GetCourseUpdateInterf createGetCourseUpdate();

    public abstract RequestAdd5Removenterf createRequest();

    public abstract StudyPlanInterf createStudyPlanRequest();

    public abstract TaskAdajustInterf createTaskAdajustInterf();
}
