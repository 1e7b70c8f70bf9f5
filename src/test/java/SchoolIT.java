/*
 * Checks school records through school.jsp. enrol runs once to create two students, two courses
 * and two teachers and to link them, and each step must answer OK. The tests then query those
 * links. Where a list's order is not fixed, assertSame compares the records regardless of order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** School records through javabean.Draretia on school.jsp. */
public class SchoolIT {

    static String school(String query) throws Exception {
        return Server.page("school.jsp?command=" + query);
    }

    @BeforeClass
    public static void enrol() throws Exception {
        Server.start();
        for (String query : new String[] {
                "createStudent&studentId=S1&name=Ann&age=20", "createStudent&studentId=S2&name=Bob&age=21",
                "createCourse&courseId=C1&name=Java", "createCourse&courseId=C2&name=SQL",
                "createTeacher&teacherId=T1&name=Lee", "createTeacher&teacherId=T2&name=Wu",
                "addCourseOfStudent&studentId=S1&courseId=C1", "addCourseOfStudent&studentId=S1&courseId=C2",
                "addCourseOfStudent&studentId=S2&courseId=C1",
                "addCourseOfTeacher&teacherId=T1&courseId=C1", "addCourseOfTeacher&teacherId=T1&courseId=C2"}) {
            // The query is the assertion message, so a failed step names itself.
            assertEquals(query, "OK", school(query));
        }
    }

    @Test
    public void relationshipQueriesReturnTheLinkedRecords() throws Exception {
        assertEquals("S1 Ann 20", school("getStudent&studentId=S1"));
        assertSame("C1 Java, C2 SQL", school("getCoursesOfStudent&studentId=S1"));
        // T1 teaches both of S1's courses yet appears once, so teachers are not repeated.
        assertEquals("[T1 Lee]", school("getTeachersOfStudent&studentId=S1"));
        assertSame("S1 Ann 20, S2 Bob 21", school("getStudentsOfCourse&courseId=C1"));
        assertEquals("T1 Lee", school("getTeacherOfCourse&courseId=C1"));
        assertSame("C1 Java, C2 SQL", school("getCoursesOfTeacher&teacherId=T1"));
        assertSame("S1 Ann 20, S2 Bob 21", school("getStudentsOfTeacher&teacherId=T1"));
        // Only S1 takes C2, so T1's students for that course are S1 alone.
        assertEquals("[S1 Ann 20]", school("getStudentsOfTeacherByCourse&teacherId=T1&courseId=C2"));
        // This holds whichever test runs first: T2 only ever gets course C3, which has no students
        // and loses its teacher again.
        assertEquals("[]", school("getStudentsOfTeacher&teacherId=T2"));
    }

    @Test
    public void droppingACoursesTeacherEmptiesIt() throws Exception {
        assertEquals("OK", school("createCourse&courseId=C3&name=Web"));
        assertEquals("OK", school("addCourseOfTeacher&teacherId=T2&courseId=C3"));
        assertEquals("T2 Wu", school("getTeacherOfCourse&courseId=C3"));
        assertEquals("OK", school("dropTeacherOfCourse&courseId=C3"));
        // A course without a teacher prints nothing, and the link is gone from the teacher's side
        // too.
        assertEquals("", school("getTeacherOfCourse&courseId=C3"));
        assertEquals("[]", school("getCoursesOfTeacher&teacherId=T2"));
    }

    @Test
    public void unknownIdGivesTheBeansMessage() throws Exception {
        String message = school("getStudent&studentId=S9");
        // An unknown id is answered with a message naming the id instead of a record.
        assertTrue(message, message.contains("S9"));
        assertTrue(school("addCourseOfStudent&studentId=S1&courseId=C9").contains("C9"));
    }

    /** The same records in any order. */
    static void assertSame(String records, String list) {
        // Splits both lists on comma and space, compares the counts, then checks that each
        // expected record occurs in the list. For example, "C1 Java, C2 SQL" matches "C2 SQL, C1
        // Java".
        String[] expected = records.split(", ");
        assertEquals(list, expected.length, list.split(", ").length);
        for (String record : expected) assertTrue(list, list.contains(record));
    }
}
