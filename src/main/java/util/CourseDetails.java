package util;

import java.io.Serializable;

/**
 * Class CourseDetails, stores the details of a Course.
 *
 */
public class CourseDetails implements Serializable {

    /**
     * Set only by the constructor, with no setters. Serializable so it can be passed by value.
     */
    private String courseId;
    private String name;

    /**
     * Constructor for CourseDetails.
     *
     * @param courseId    - the course id.
     * @param name        - the course name.
     */
    public CourseDetails(String courseId, String name) {
        this.courseId = courseId;
        this.name = name;
    }

    /**
     * Method to retrieve the course id.
     *
     * @return - the course id.
     */
    public String getCourseId() {
        return this.courseId;
    }

    /**
     * Method to retrieve the course name.
     *
     * @return - the course name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Fields are joined by single spaces, for example "C1 Java".
     */
    public String toString() {
        // SchoolIT matches this exact form, such as "C1 Java", so any change breaks those
        // assertions.
        return new StringBuffer().append(courseId).append(" ").append(name).toString();
    }
}
