/*
 * Describes a vehicle model with per-instance fields, and groups its specifications in nested
 * classes whose fields are all static. Each nested class therefore holds one set of values for the
 * whole process. Every instance and every reader sees the last values written, so only one
 * vehicle, modification, engine or spec sheet is held at a time.
 */
package turBO.avtoatua.mobile.content;

public class Model {
    public int id, typeId, markId;
    /**
     * 1 - легковые,
     * 2 - грузовые,
     * 3 - автобусы,
     * 4 - троллейбусы,
     * 5 - трамваи,
     * 6 - мотоциклы и мотовелотранспорт
     */
    public String name;
    public String description;
    public String url;
    public String img;
    public String img_short;
    public boolean disabled;

    /**
     * Has the same fields as VehTrainModel but is kept apart from it, so values written here do
     * not show up there.
     */
    public static class TrainSpecs
    {
        public static String weight; //mass
        public static String dimension; //dimension
        public static String formula;
        public static String speedLong;
        public static String speedHour;
        public static String speedConstruct;
        public static String forceLong;
        public static String forceHour;
        public static String kpd;
        public static String elVoltage;
        public static String powerLong;
        public static String powerHour;
    }

    /**
     * Its static fields are separate from those of TrainSpecs, so each class has to be filled on
     * its own.
     */
    public static class VehTrainModel
    {
        public static String weight; //mass
        public static String dimension; //dimension
        public static String formula;
        public static String speedLong;
        public static String speedHour;
        public static String speedConstruct;
        public static String forceLong;
        public static String forceHour;
        public static String kpd;
        public static String elVoltage;
        public static String powerLong;
        public static String powerHour;
    }

    public static class TramSpecs
    {
        public static String model_name;
        public static String axis_cnt;
        public static String seats_cnt;
        public static String doors_cnt;
        public static String gauge;
        public static String weight_total;
        public static String weight;
        public static String length;
        public static String width;
        public static String height;
        public static String wheel_base;
        public static String run_formula;
    }

    /**
     * Every field is static, so a second modification that is loaded overwrites the first. The
     * chassis, engine, weight and size references start null. Those classes hold only static
     * fields, so reaching them through a reference gives the same values as naming the class.
     */
    public static class Modification
    {
        public static int id;
        public static String name;
        public static String seats;
        public static String seats_total;
        public static String doors;
        public static String fuel_capacity;
        public static String fuel_consumption;
        public static String carry_capacity;
        public static String speed_max;

        //chassis
        public static VehicleChassis chassis;

        //engine
        public static VehicleEngine engine;

        //size
        public static VehicleWeight weight;
        public static VehicleSize size;

        //список двигателей
        public static String engineList;
    }

    public static class VehicleSize
    {
        public static String length;
        public static String width;
        public static String height;
        public static String wheelbase;
    }

    public static class VehicleWeight
    {
        public static String main;
        public static String full;
    }

    public static class VehicleEngine
    {
        /**
         * There is a single static id, so only the last engine's data is held.
         */
        public static int id;
        public static String name;
        public static String type;
        public static String power;
        public static String torque;
        public static String configuration;
        public static String frequency;
        public static String producer;
        public static String volume;

    }

    public static class VehicleChassis
    {
        public static String transmission;
        public static String wheel_formula;
        public static String tyres;
        public static String suspfront;
        public static String susprear;
        public static String brake;
    }

    /**
     * is_prototype and is_enabled are Boolean objects, so they stay null until set, and unboxing
     * them before that throws a NullPointerException.
     */
    public static class Vehicle
    {
        public static int id;
        public static String img_url;
        public static String producer_id;
        public static String name;
        public static String modif_list; //list ids
        public static Boolean is_prototype;
        public static Boolean is_enabled;
        public static String content;
        public static String veh_type;
        public static VehicleYears years;
    }

    /**
     * start and finish are strings, and nothing here parses them as dates.
     */
    public static class VehicleYears
    {
        public static String start;
        public static String finish;
    }

    /**
     * Codes 1 to 6 match the list on name, and 7 adds trains. The fields are static but not final,
     * so any code can change a value.
     */
    public static class VehTypes
    {
        public static int TYPE_CAR = 1;
        public static int TYPE_TRUCK = 2;
        public static int TYPE_BUS = 3;
        public static int TYPE_TROL = 4;
        public static int TYPE_TRAM = 5;
        public static int TYPE_MOTO = 6;
        public static int TYPE_TRAIN = 7;
    }
}
