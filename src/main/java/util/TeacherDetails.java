package util;

import java.io.Serializable;

/**
 * Class TeacherDetails, stores the details of a Teacher.
 *
 */
public class TeacherDetails implements Serializable {

    /**
     * Set only by the constructor, with no setters.
     */
    private String teacherId;
    private String name;

    /**
     * Constructor for TeacherDetails.
     *
     * @param teacherId    - the teacher id.
     * @param name         - the teacher name.
     */
    public TeacherDetails(String teacherId, String name) {
        this.teacherId = teacherId;
        this.name = name;
    }

    /**
     * Method to retrieve the teacher id.
     *
     * @return - the teacher id.
     */
    public String getTeacherId() {
        return this.teacherId;
    }

    /**
     * Method to retrieve the teacher name.
     *
     * @return - the teacher name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Fields are joined by single spaces, for example "T1 Lee".
     */
    public String toString() {
        // SchoolIT expects exactly "T1 Lee" here, and an empty page when a course has no teacher.
        return new StringBuffer().append(teacherId).append(" ").append(name).toString();
    }
}
