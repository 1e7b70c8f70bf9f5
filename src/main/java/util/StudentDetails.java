package util;

import java.io.Serializable;

/**
 * Class StudentDetails, stores the details of a Student.
 *
 */
public class StudentDetails implements Serializable {

    private String studentId;
    private String name;
    /**
     * The age is stored as given, with no range check.
     */
    private int age;

    /**
     * Constructor for StudentDetails.
     *
     * @param studentId    - the student id.
     * @param name         - the student name.
     * @param age          - the age of the student.
     */
    public StudentDetails(String studentId, String name, int age) {
        this.studentId = studentId;
        this.name = name;
        this.age = age;
    }

    /**
     * Method to retrieve the student id.
     *
     * @return - the student id.
     */
    public String getStudentId() {
        return this.studentId;
    }

    /**
     * Method to retrieve the student name.
     *
     * @return - the student name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Method to retrieve the age of the student.
     *
     * @return - the age of the student.
     */
    public int getAge() {
        return this.age;
    }

    /**
     * Fields are joined by single spaces, for example "S1 Ann 20".
     */
    public String toString() {
        // SchoolIT compares this exact form, such as "S1 Ann 20", inside its lists. A null name
        // prints as "null".
        return new StringBuffer().append(studentId).append(" ").append(name)
                .append(" ").append(age).toString();
    }
}
